// Stand-in for fragmentationx's me.yokeyword.fragmentation.helper.ExceptionHandler (not served by
// any registry): receives the exceptions of fragment transactions when Fragmentation is not in
// debug mode.
package me.yokeyword.fragmentation.helper;

public interface ExceptionHandler {
    void onException(Exception e);
}
