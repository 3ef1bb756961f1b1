/*
 * Turns a request bean's class into a fresh instance of its matching band command by naming
 * convention and reflection. Each failure (null argument, wrong prefix or suffix, missing class,
 * failed instantiation) is rethrown as a plain Exception carrying only a message.
 */
package cn.belriria.band.sdk_command_model;

public final class BandSDKCommandRunnableFactory {

    private static final String FRONTPACKAGE = "cn.belriria.band.sdk_command_model";
    private static final String START = "BelriRiaBand";
    private static final String END = "RequestBean";

    /**
     * The private constructor leaves only the static method in use.
     */
    private BandSDKCommandRunnableFactory() {}

    /**
     * Finds the command class by reflection from the request class name. For example,
     * BelriRiaBandBindDeviceRequestBean gives the middle part BindDevice and loads
     * sdk_command_model.BindDevice.BelriRiaBandBindDeviceCommand, which needs an accessible no-arg
     * constructor.
     */
    @SuppressWarnings("unchecked")
    public static BandSDKCommandRunnable createCommandRunnable(Class requestCommandClass) throws Exception {
        if (requestCommandClass == null) {
            throw new Exception("入参 requestCommandClass 为空.");
        }

        // 命名规则: BelriRiaBand{package}RequestBean
        String netRequestBeanClassName = requestCommandClass.getSimpleName();
        // The suffix is checked before the prefix, so a name that breaks both rules reports the
        // suffix message.
        if (!netRequestBeanClassName.endsWith(END)) {
            throw new Exception("入参 requestBeanClass 命名不符合规则, 必须以 " + END + " 结尾.");
        }
        if (!netRequestBeanClassName.startsWith(START)) {
            throw new Exception("入参 requestBeanClass 命名不符合规则, 必须以 " + START + " 开始.");
        }

        // 找出与入参相对应的 SdkCommandClass
        String requestBeanPackage = netRequestBeanClassName.replace(START, "")
                .replace(END, "");
        // replace() removes every occurrence of the prefix and suffix, not only the ends, so a
        // middle part containing either string loses it too.
        Class sdkCommandClass;
        try {
            sdkCommandClass = Class.forName(FRONTPACKAGE + "."  + requestBeanPackage + "." + START + requestBeanPackage + "Command");
        } catch (ClassNotFoundException e) {
            throw new Exception("入参 netRequestBeanClass 找不到与其对应的 SdkCommandClass.");
        }

        // 创建出对应的 CommandRunnable
        BandSDKCommandRunnable commandRunnable;
        try {
            // The cast sits inside the try, so a class that is not a BandSDKCommandRunnable gives
            // the same reflection error.
            commandRunnable = (BandSDKCommandRunnable) sdkCommandClass.newInstance();
        } catch (Exception e) {
            throw new Exception("反射 SdkCommandClass 失败.");
        }
        // Nothing is set on the new runnable yet; the caller must set the handler before run().
        return commandRunnable;
    }

}
