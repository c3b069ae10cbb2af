/*
 * Turns article text into HTML through an XSL stylesheet loaded from a raw resource. Callers use
 * setXsl to compile the stylesheet, and may call setEntities to load a raw-resource prefix and
 * setXslParameter to pass values. getHtml then wraps the text in a CONTENUTEXTUEL root element,
 * puts the prefix before it and transforms the result. Problems reported to the ErrorListener
 * callbacks are only logged, while loading or transform exceptions are rethrown as
 * RuntimeException. The shared StringBuilder and Transformer let each instance serve one thread at
 * a time.
 */
package fr.talviren.library.service.metier.article;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.transform.ErrorListener;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

public class ArticleTransformer implements ErrorListener {
	
	protected Context mAppContext;
	
	private Transformer mXslTranformer;
	private String mEntities;
	private StringBuilder mBuilder;
	private String TAG = ArticleTransformer.class.getSimpleName();


    protected void init()
    {
		mBuilder = new StringBuilder();
		// Empty by default, so getXml prepends nothing until setEntities is called.
		mEntities = "";
    }
    
    public void setEntities(int entities)
    {
    	mEntities = getRawString(entities).toString(); 
    }
    
    private StringBuilder getRawString(int raw)
    {
		InputStream inputstream = null;
		try
		{
	    	inputstream = mAppContext.getResources().openRawResource(raw);
	    	final Reader reader = new InputStreamReader(inputstream);
	    	
	    	final StringBuilder sb = new StringBuilder();
	    	final int bufsize = 2048;
	        final char[] buf = new char[bufsize];
	        int length = 0;
	        // Copies the resource in 2048-char chunks until read returns -1, decoding it with the
	        // platform default charset.
	        while ((length = reader.read(buf, 0, buf.length)) >= 0) 
	        {
	            sb.append(buf, 0, length);
	        }
	        
	        return sb;
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
    }
    
    /**
     * Must run before setXslParameter or getHtml, which both use the Transformer created here.
     */
    public void setXsl(int raw)
    {
    	try
		{
			TransformerFactory transformerFactory = TransformerFactory.newInstance();
			mXslTranformer = transformerFactory.newTransformer(new StreamSource(mAppContext.getResources().openRawResource(raw)));
			// Routes warnings and errors to the logging callbacks below instead of the default
			// listener.
			mXslTranformer.setErrorListener(this);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
    }
    
    public void setXslParameter(String name, Object value)
    {
    	mXslTranformer.setParameter(name, value);
    }
    
    public String getHtml(String xml)
    {
		try
		{
			StreamSource inXml = new StreamSource(new StringReader(getXml(xml)));
			
			StringWriter stringWriter = new StringWriter();
			StreamResult outHTML = new StreamResult(stringWriter);
			
			mXslTranformer.transform(inXml, outHTML);
			
			return stringWriter.toString();
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
    }

	private String getXml(String condensedText)
	{
		// The one builder is reused, so resetting its length clears the previous article. For
		// example, text a<b/> with no entities gives <CONTENUTEXTUEL>a<b/></CONTENUTEXTUEL>.
		mBuilder.setLength(0);
		mBuilder.append(mEntities).append("<CONTENUTEXTUEL>").append(condensedText).append("</CONTENUTEXTUEL>");
		return mBuilder.toString();
	}
	
	@Override
	public void warning(TransformerException te) throws TransformerException
	{
		Log.w(TAG, te.getMessage());
	}

	@Override
	public void error(TransformerException te) throws TransformerException
	{
		Log.e(TAG, te.getMessage());
	}

	@Override
	public void fatalError(TransformerException te) throws TransformerException
	{
		Log.e(TAG, te.getMessage());
	}

}
