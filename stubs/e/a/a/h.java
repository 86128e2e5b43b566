// Stand-in for the rate-this-app library's dialog style (not served under these names); a
// framework style, so no app resource is needed.
package e.a.a;

public class h {
    public static final int CustomLollipopDialogStyle = android.R.style.Theme_Material_Light_Dialog_Alert;
}
