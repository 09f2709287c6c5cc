// Stand-in for the invented UI toolkit's item listener: told when its component gets the focus.
public interface ItemListener extends Action {
}
