// Stand-in for the simulation runtime's translator tool: only constructed, it translates nothing.
package org.colos.ejs.library.utils;

public class TranslatorUtil { }
