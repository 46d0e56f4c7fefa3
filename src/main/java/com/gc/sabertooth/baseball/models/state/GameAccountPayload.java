/*
 * Nests spray chart data under sportSpecificData, using public fields only.
 */
package com.gc.sabertooth.baseball.models.state;

public class GameAccountPayload {

    public SportSpecificData sportSpecificData;

    public static class SportSpecificData {
        public SprayChartData sprayCharts;
    }

}
