/*
 * Holds the application's version label in one static field.
 */
package framework.helper

// Version-constant
public class Version {
	static String VERSION = "2.45-B307"
}
