// Stand-in for the invented UI toolkit's SelectionCallback listener type; its implementers are actions.
public interface SelectionCallback extends Action {
}
