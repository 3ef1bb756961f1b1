package cn.belriria.core.sybelia.engine_helper.interfaces;

import cn.belriria.core.sybelia.error_bean.SimpleException;

/**
 * The result type is inferred at the call site and not checked against netRespondBeanClass. A
 * mismatch shows up as ClassCastException where the result is used.
 */
public interface IParseNetResponseDataToNetRespondBean {

    /**
     * Convert the returned response data to the corresponding NetRespondBean.
     *
     * @param responseDate      Data returned from the network interface.
     * @param netRespondBeanClass   NetRespondBean class object.
     *
     * @return          NetRespondBean Data object with strong typed structure.
     */
    <NetRespondBean> NetRespondBean parseNetResponseDataToNetRespondBean(
        Object responseDate, Class<?> netRespondBeanClass) throws SimpleException;

}
