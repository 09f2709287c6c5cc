// Stand-in for the invented UI toolkit: the browser's popup dialog.
public class PopupDialog extends Dialog {
}
