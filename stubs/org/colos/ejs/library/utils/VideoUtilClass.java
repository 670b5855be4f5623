// Stand-in for the simulation runtime's video capture tool: only constructed, it records nothing.
package org.colos.ejs.library.utils;

public class VideoUtilClass { }
