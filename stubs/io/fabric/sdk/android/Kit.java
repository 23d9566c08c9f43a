// Stand-in for io.fabric.sdk.android.Kit (Fabric SDK, not served): the type of what Fabric.with
// keeps.
package io.fabric.sdk.android;

public abstract class Kit {
}
