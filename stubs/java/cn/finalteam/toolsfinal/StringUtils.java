// Stand-in for the toolsfinal utility library (cn.finalteam.toolsfinal): string checks.
package cn.finalteam.toolsfinal;

public class StringUtils {
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
