package app.chart;

import a6.e_2;

import r5.i_2;

import s5.d_2;

/**
 * Chart contract with highlight lookup. getData narrows the return type of ChartConfig.getData.
 */
public interface HighlightChart extends ChartConfig {

    boolean isHighlighted(i_2.a_2 highlight);

    e_2 getHighlight(i_2.a_2 highlight);

    d_2 getData();

}
