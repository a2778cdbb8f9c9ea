/*
 * Annotation for strings that must form a valid Java identifier.
 */
package unnamed;

import org.intellij.lang.annotations.Pattern;
@Pattern("\\p{javaJavaIdentifierStart}\\p{javaJavaIdentifierPart}*")
public @interface IdentifierPattern {
}
