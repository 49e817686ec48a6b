package handles;

/**
 * Marks an object that a NamedHandle pairs with a tag; the tag alone says what it is for.
 */
public interface Handle {
}
