package com.philips.air.ui;

class DelayedRefresh implements Runnable {
    final WeatherItemView owner;

    DelayedRefresh(WeatherItemView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Redraws the comparison chart once, with whatever other cities' data has arrived meanwhile.
        owner.refreshTrendChart();
    }
}
