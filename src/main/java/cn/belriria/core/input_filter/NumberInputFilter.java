/*
 * Keeps only the ASCII digits 0–9. LoginFilter drops every other typed character.
 */
package cn.belriria.core.input_filter;

import android.text.LoginFilter;

public class NumberInputFilter extends LoginFilter.UsernameFilterGMail
{
    @Override
    public boolean isAllowed(char c)
    {
        return '0' <= c && c <= '9';
    }
}
