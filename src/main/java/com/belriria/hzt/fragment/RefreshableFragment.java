/*
 * Fragments extending this must reload their own content whenever onRefresh is called.
 */
package com.belriria.hzt.fragment;

import android.support.v4.app.Fragment;

/**
 * A page of a tab whose content the host can ask to reload (e.g. on a double click of the tab).
 */
public abstract class RefreshableFragment extends Fragment {

    public abstract void onRefresh();
}
