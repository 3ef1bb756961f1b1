package cn.belriria.core.sybelia.echo;

/** Filled by Gson from the envelope's data field. */
public class EchoNetRespondBean {
    public String name;
    public int count;
}
