// Stand-in for com.mbientlab.metawear.module.Debug (MetaWear Android API 3.x, not served).
package com.mbientlab.metawear.module;

import com.mbientlab.metawear.MetaWearBoard;

import bolts.Task;

public interface Debug extends MetaWearBoard.Module {
    Task<Void> resetAsync();
}
