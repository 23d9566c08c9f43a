/*
 * Holds one on-screen target point, with X and Y kept in the range -1 to 1, an icon resource id,
 * shown and achieved flags, and creation and achievement timestamps. The elapsed time between
 * those two timestamps is derived from the stored values.
 */
package com.peltenia.kforce.services;

public class Marker{
    private boolean achieved, show;
    private float x, y;
    private int icon; //R.drawable
    private long createdAt, achievedAt;
    private long collidingMillisThreshold;
    public float getX() {
        return x;
    }
    /**
     * Values beyond the range snap to their sign, so 1.7 stores 1 and -3 stores -1; NaN fails the
     * comparison and is stored unchanged.
     */
    public void setX(float x) {
        if(Math.abs(x) > 1)
            this.x = (x > 0) ? 1 : -1;
        else
            this.x = x;
    }
    public float getY() {
        return y;
    }
    /**
     * Same clamping as setX.
     */
    public void setY(float y) {
        if(Math.abs(y) > 1)
            this.y = (y > 0) ? 1 : -1;
        else
            this.y = y;
    }
    public boolean getAchieved() {
        return achieved;
    }
    public void setAchieved(boolean achieved) {
        this.achieved = achieved;
    }
    public boolean getShow() {
        return show;
    }
    public void setShow(boolean show) {
        this.show = show;
    }
    public int getIcon() {
        return icon;
    }
    public void setIcon(int icon) {
        this.icon = icon;
    }
    public long getCreatedAt() {
        return createdAt;
    }
    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }
    public long getAchievedAt() {
        return achievedAt;
    }
    public void setAchievedAt(long achievedAt) {
        this.achievedAt = achievedAt;
    }
    public long getCollidingMillisThreshold() {
        return collidingMillisThreshold;
    }
    public void setCollidingMillisThreshold(long collidingMillisThreshold) {
        this.collidingMillisThreshold = collidingMillisThreshold;
    }
    /**
     * Subtracts the stored timestamps; while achievedAt is still 0, the result is minus createdAt.
     */
    public long getTimeNeededToAchieve(){return achievedAt - createdAt;}
    @Override
    public String toString(){
        return "x: "+x+", y: "+y;
    }
}
