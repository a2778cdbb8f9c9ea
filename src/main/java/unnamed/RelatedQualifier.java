/*
 * Member-less annotation, kept in class files but invisible to reflection.
 */
package unnamed;

public @interface RelatedQualifier {
}
