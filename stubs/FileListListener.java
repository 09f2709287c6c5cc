// Stand-in for the invented UI toolkit's FileListListener listener type; its implementers are actions.
public interface FileListListener extends Action {
}
