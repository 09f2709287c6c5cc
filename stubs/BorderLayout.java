// Stand-in for the invented UI toolkit's border layout: children by place (Container renders North, West, Center, East, South).
public class BorderLayout {
}
