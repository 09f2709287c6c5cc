// Stand-in for the invented UI toolkit: the browser's popup dialog (a Dialog2).
public class PopupDialog extends Dialog2 {
}
