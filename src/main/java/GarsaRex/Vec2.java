package GarsaRex;

/**
 * A 2D vector: the type of Manclass's field lunch_VEC, which nothing reads yet.
 */
public class Vec2 {
}
