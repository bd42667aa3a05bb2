/*
 * Stand-in for UpdateAppUtils' UiConfig (package model), which no registry serves here: the
 * dialog style the app asks for ("PLENTIFUL"); the stand-in's dialog has one look.
 */
package model;

public class UiConfig {
    private String uiType;

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }
}
