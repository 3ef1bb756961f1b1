package cn.belriria.core.sybelia.echo;

public class OldEchoNetRespondBean extends EchoNetRespondBean {
}
