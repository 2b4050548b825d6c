/*
 * An open subclass of ModelRoot that adds no members of its own.
 */
package unnamed;

public class BaseModel extends ModelRoot {
}
