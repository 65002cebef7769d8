/*
 * Supplies the indicator color to draw for the tab at a given position.
 */
package com.talrorio.commonlibrary.view;

public interface TabColorProvider {

    int getIndicatorColor(int position);

}
