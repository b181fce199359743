package org.cyvevo.servlet;

/**
 * The geometry web app's settings, as SBConfigClass loaded them.
 */
public class GeometryProperties
{
	/**
	 * The folder that holds Question1.xml to Question5.xml.
	 */
	public static String getAppletFilesLoc()
	{
		return SBConfigClass.props.getProperty("appletFilesLoc");
	}
}
