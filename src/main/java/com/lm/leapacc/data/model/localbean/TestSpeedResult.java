package com.lm.leapacc.data.model.localbean;

import com.lm.leapacc.data.model.bean.LocationModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The time field stays mutable, but the locations list reference is fixed at construction and
 * returned as-is by the getter.
 */
public final class TestSpeedResult {

    private long testSpeedTime;
    private final List<LocationModel> locations;

    // Default-argument constructor: bit 2 of the mask selects an empty locations list.
    public TestSpeedResult(long testSpeedTime, List locations, int mask, DefaultConstructorMarker marker) {
        // Bit 2 set means the caller omitted locations, so a fresh empty list replaces whatever
        // was passed.
        this(testSpeedTime, (mask & 2) != 0 ? new ArrayList() : locations);
    }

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
        super();
        this.testSpeedTime = testSpeedTime;
        this.locations = locations;
    }
}
