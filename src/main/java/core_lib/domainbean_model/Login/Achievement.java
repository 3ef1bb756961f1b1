/*
 * Holds only the icon of the achievement the user is wearing, read through a getter and printed by
 * toString.
 */
package core_lib.domainbean_model.Login;

import java.io.Serializable;

/**
 * 用户当前佩戴的成就.
 */
public class Achievement implements Serializable {

    private String icon;

    public String getIcon() {
        return icon;
    }

    @Override
    public String toString() {
        return "Achievement{" +
                "icon='" + icon + '\'' +
                '}';
    }
}
