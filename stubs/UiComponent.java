// Stand-in for the invented UI toolkit's component type that message dialogs show.
public interface UiComponent {
}
