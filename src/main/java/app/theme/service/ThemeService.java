package app.theme.service;

import no.mivarex.eufemia.theming.service.Flow;
import no.mivarex.eufemia.theming.service.Program;

/**
 * The app's theme: the chosen loyalty program and the night mode. NightModeThemeService keeps both
 * in preferences; ThemeServiceHolder hands out the one set at start.
 */
public interface ThemeService {

    Program getProgram();

    void setProgram(Program program);

    void enableDarkMode();

    void enableLightMode();

    void enableAutoNightMode();

    boolean isDarkMode();

    boolean isAutoNightMode();

    /**
     * The theme style for the given flow under the current program.
     */
    int getThemeResource(Flow flow);
}
