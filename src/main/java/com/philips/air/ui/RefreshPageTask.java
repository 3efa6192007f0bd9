/*
 * Redraws the trend chart of the weather view that owns the given city callback.
 */
package com.philips.air.ui;

class RefreshPageTask implements Runnable {
    final CityCallback owner;

    RefreshPageTask(CityCallback callback) {
        this.owner = callback;
    }

    @Override
    public void run() {
        owner.owner.refreshTrendChart();
    }
}
