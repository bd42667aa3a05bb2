/*
 * Stand-in for UpdateAppUtils' UpdateConfig (package model), which no registry serves here: the
 * icon the update dialog shows.
 */
package model;

public class UpdateConfig {
    private int notifyImgRes;

    public int getNotifyImgRes() {
        return notifyImgRes;
    }

    public void setNotifyImgRes(int notifyImgRes) {
        this.notifyImgRes = notifyImgRes;
    }
}
