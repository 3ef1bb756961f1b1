package cn.belriria.core.sybelia.echo;

/** A request bean of the test API "echo": its HTTP method and one text parameter. */
public class EchoNetRequestBean {
    public final String httpMethod;
    public final String text;

    public EchoNetRequestBean(String httpMethod, String text) {
        this.httpMethod = httpMethod;
        this.text = text;
    }
}
