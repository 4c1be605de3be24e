/*
 * Declares a single no-argument initialize hook with no result.
 */
package image.cache;

public interface Initializable
{
	void initialize();
}
