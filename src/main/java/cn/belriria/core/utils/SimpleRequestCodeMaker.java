/*
 * Builds request codes from a fixed formula and keeps no state.
 */
package cn.belriria.core.utils;

/**
 * 生成 request code: 高 8 位来自 owner 的类名, 低 8 位是序号; 结果在 16 位以内 (support 库的要求).
 */
public final class SimpleRequestCodeMaker {

    private SimpleRequestCodeMaker() {
    }

    public static int requestCodeMaker(Object owner, int number) {
        // The largest possible value is 127 << 8 | 255 = 32767. Numbers wrap at 256, so 300 gives
        // 44.
        return ((owner.getClass().getName().hashCode() & 0x7f) << 8) | (number & 0xff);
    }
}
