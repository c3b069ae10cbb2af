/*
 * Declares a class with no fields, methods or constructors beyond the default one.
 */
package fr.talviren.library.donnee.constante.url;

public class ConstantesURL {

}
