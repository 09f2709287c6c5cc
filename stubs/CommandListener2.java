// Stand-in for the invented UI toolkit's CommandListener2 listener type; its implementers are actions.
public interface CommandListener2 extends Action {
}
