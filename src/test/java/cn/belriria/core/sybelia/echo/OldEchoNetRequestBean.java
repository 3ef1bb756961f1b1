package cn.belriria.core.sybelia.echo;

public class OldEchoNetRequestBean extends EchoNetRequestBean {
    public OldEchoNetRequestBean(String httpMethod, String text) {
        super(httpMethod, text);
    }
}
