// Stand-in for the invented UI toolkit's DialogListener listener type; its implementers are actions.
public interface DialogListener extends Action {
}
