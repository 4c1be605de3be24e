/*
 * Holds the result of a speed test: a time value that can be changed later, paired with a list of
 * location models. The list reference is set once in the constructor and has no setter.
 */
package com.lm.leapacc.data.model.localbean;

import com.lm.leapacc.data.model.bean.LocationModel;

import java.util.List;

public final class TestSpeedResult {

    private long testSpeedTime;
    private final List<LocationModel> locations;

    public final long getTestSpeedTime() {
        return this.testSpeedTime;
    }

    public final void setTestSpeedTime(long testSpeedTime) {
        this.testSpeedTime = testSpeedTime;
    }

    public final List<LocationModel> getLocations() {
        return this.locations;
    }

    public TestSpeedResult(long testSpeedTime, List<LocationModel> locations) {
        this.testSpeedTime = testSpeedTime;
        this.locations = locations;
    }
}
