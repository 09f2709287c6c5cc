// Stand-in for the invented UI toolkit's ItemEventListener listener type; its implementers are actions.
public interface ItemEventListener extends Action {
}
