package cn.belriria.core.sybelia.echo;

public class OldEchoDomainBeanHelper extends EchoDomainBeanHelper {
}
