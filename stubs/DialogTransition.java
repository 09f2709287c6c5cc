// Stand-in for the invented UI toolkit's transition: an object forms and dialogs keep; nothing animates it.
public class DialogTransition {
}
