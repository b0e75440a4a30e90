/*
 * Common contract for form input objects that expose an id and a string value.
 */
package inputdto;

public interface InputDto {

    String getId();

    String getValue();

}
