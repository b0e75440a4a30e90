/*
 * Contract for switching dark and light mode, storing the current Program and mapping a Flow to a
 * style resource.
 */
package theme2;

import no.mivarex.eufemia.library.Flow;
import no.mivarex.eufemia.library.Program;

public interface ThemeService {

    void enableDarkMode();

    void enableLightMode();

    Program getProgram();

    int getDefaultStyleRes();

    int getStyleRes(Flow flow);

    boolean isDarkModeEnabled();

    void setProgram(Program program);
}
