/*
 * Downloads a gzip-compressed tar archive and unpacks its entries under the directory mPath.
 * Request.manageRequest hands a 2xx body to computeResponse, which runs versionStable: it creates
 * the directory, reads Content-Length into expectedFileSize, wraps the body in a GZIPInputStream
 * and passes it to unTar, whose inner stream copies each entry to its file and reports progress.
 * The inherited isContinued flag is checked between these steps; a false value stops the work and
 * marks the request ABORTED. A request made with a modification date also saves the response's
 * Last-Modified value as JSON beside the extracted files.
 */
package com.dranelor.base.http;

import com.dranelor.base.tools.io.IO;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.apache.tools.tar.TarEntry;
import org.apache.tools.tar.TarInputStream;

public class CompressedFileRequest extends Request
{
	/**
	 * Set only when the constructor sends If-Modified-Since, and decides whether Last-Modified is
	 * read and saved after extraction.
	 */
	private boolean	mUseLastModified	= false;

	protected String	mPath				= null;
	private String		mLastModifiedDate	= null;

	private static final String							LOG_TAG				= CompressedFileRequest.class.getName();

	private static final boolean						IS_DEBUG			= false;

	public static final String							CONTENT_LENGTH		= "Content-Length";

	public static final String							LAST_MODIFIED		= "Last-Modified";
	public static final String							IF_MODIFIED_SINCE	= "If-Modified-Since";

	public static final String							LAST_MODIFIED_JSON_FILE_NAME	= "LastModifiedDate.json";
	public static final String							LAST_MODIFIED_KEY				= "lastModified";

	/**
	 * A non-null lastModifiedDate becomes the request's only header, so the server may answer 304,
	 * in which case manageRequest never calls computeResponse and nothing is extracted.
	 */
	public CompressedFileRequest(String url, String path, String lastModifiedDate) 
	{
		super(url, RequestType.GET);

		mPath = path;

		if (lastModifiedDate != null){
			final Header[] headers = new Header[]{new BasicHeader(IF_MODIFIED_SINCE, lastModifiedDate)};
			setHeaders(headers);
			mUseLastModified = true;
		}
	}

	/**
	 * Tar reader that copies the current entry through an NIO channel over itself; its progress
	 * counters live for the whole archive, so progress accumulates across entries.
	 */
	class OptimalTarInputStream extends TarInputStream
	{
	    private ReadableByteChannel   iInChannel;
	    private ByteBuffer      buffer;
	    private static final long step_size = 512L;
	    private long iProgressSize = 0L;
	    private long iNextStepSize = 0L;

	    public OptimalTarInputStream(InputStream inputStream)
	    {
	        super(inputStream);
	        this.buffer         = ByteBuffer.allocateDirect( 1024 );
	        // Reads through this channel come from the tar stream itself, so each copy ends at the
	        // end of the current entry.
	        this.iInChannel     = Channels.newChannel(this);
	    }

	    public void copyEntryContentsNIO( FileOutputStream aOutputStream ) throws IOException
	    {
	        FileChannel outc = aOutputStream.getChannel();
	        while(CompressedFileRequest.this.isContinued)
	        {
	            int nrOfBytes = this.iInChannel.read( this.buffer );
	            
	            if(nrOfBytes <= 0)
	            {
	                break;
	            }
	            this.buffer.flip();
	            outc.write(this.buffer);
	            this.buffer.clear();
	            iProgressSize += nrOfBytes;
	            // Progress is reported in steps, up to 90% of the expected size; the rest is reported once extraction ends
	            if(iProgressSize >= iNextStepSize)
	            {
	            	// Each read is up to 1024 bytes while the step grows by 512, so in practice
	            	// every read reports until the cap; e.g. with expectedFileSize 10000 the cap
	            	// is 9000 and reports stop once iNextStepSize reaches 9216, and with no
	            	// Content-Length the cap is 0 so no step report fires.
	            	if(iNextStepSize < (((9L * CompressedFileRequest.this.expectedFileSize) / 10L)))
	            	{
	            		CompressedFileRequest.this.getRequestListener().onRequestProgress(iProgressSize);
	                	iNextStepSize+= step_size;
	            	}
	            }
	        }
	    }

	}
	

    /**
     * Writes each entry to mPath plus the entry's name; every abort path closes the tar stream and
     * returns without the final progress report.
     */
    private void unTar( final InputStream inputStream ) throws IOException
    {
        final OptimalTarInputStream tis = new OptimalTarInputStream( inputStream );
        TarEntry entry = null;

        if(isContinued)
        {
        	while((entry = tis.getNextEntry()) != null)
        	{
        		if(!isContinued)
        		{
        			tis.close();
        			return;
        		}
        		final File outputFile = new File(mPath + File.separatorChar + entry.getName());
        		// Canonical paths resolve ".." and links, so an entry such as "../x" is refused
        		// with an IOException that ends the request as FINISHED_BY_ERROR.
        		if(!isInsideDirectory(new File(mPath), outputFile))
        		{
        			tis.close();
        			throw new IOException("Entry outside of target directory: " + entry.getName());
        		}
        		if(entry.isDirectory())
        		{
        			outputFile.mkdir();
        		}
        		else
        		{
        			if(! outputFile.getParentFile().exists())
        				outputFile.getParentFile().mkdir();
        			
        			final FileOutputStream fs = new FileOutputStream(outputFile);
        			if(!isContinued)
        			{
        				tis.close();
        				fs.flush();
        				fs.close();
        				return;
        			}
        	        tis.copyEntryContentsNIO( fs );
        	        fs.flush();
        	        fs.close();
        		}
        		if(!isContinued)
        		{
        			tis.close();
        			return;
        		}
        	}   
        	if(tis != null)
        		tis.close();
        	
        	if(isContinued)
        		getRequestListener().onRequestProgress(expectedFileSize);
        }
        else
        {
        	tis.close();
        }
    }

    /**
     * Appending the separator keeps a sibling such as "/data/app2" from passing as inside
     * "/data/app"; the base directory itself also counts as inside.
     */
    private static boolean isInsideDirectory(final File directory, final File file) throws IOException
    {
        final String basePath = directory.getCanonicalPath();
        final String filePath = file.getCanonicalPath();
        final String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return filePath.equals(basePath) || filePath.startsWith(prefix);
    }

	/**
	 * I/O failures, including a file that cannot be opened, end as FINISHED_BY_ERROR here; a
	 * NumberFormatException from Content-Length is not caught here but reaches manageRequest's
	 * catch, with the same state.
	 */
	@Override
	protected void computeResponse(InputStream inputStream)
	{
		try 
		{
			this.versionStable(inputStream);
		}
		catch (FileNotFoundException e) 
		{
			e.printStackTrace();
			this.setState(RequestState.FINISHED_BY_ERROR);
		}
		catch (IOException e) 
		{
			e.printStackTrace();
			this.setState(RequestState.FINISHED_BY_ERROR);
		}
	}

	private void versionStable(final InputStream inputStream) throws IOException
	{
		if (!isContinued)
		{
			setState(RequestState.ABORTED);
			return;
		}

		final File directory = new File(mPath);

		if(!directory.exists())
			directory.mkdir();

		// Throws if the Content-Length value is not an int; without the header the size stays 0.
		if (httpResponse.getLastHeader(CONTENT_LENGTH) != null)
			this.expectedFileSize = Integer.valueOf(httpResponse
					.getLastHeader(CONTENT_LENGTH).getValue());

		// Reports 0 before unpacking; later values count unpacked bytes, while expectedFileSize is
		// the compressed length received.
		getRequestListener().onRequestProgress(0);

		if (!isContinued) 
		{
			setState(RequestState.ABORTED);
			return;
		}

		final GZIPInputStream gZipStream = new GZIPInputStream(inputStream);
		if(!isContinued)
		{
			gZipStream.close();
			setState(RequestState.ABORTED);
			return;
		}

		this.unTar(gZipStream);
		gZipStream.close();
		if(!isContinued)
		{
			setState(RequestState.ABORTED);
			return;
		}

		if (mUseLastModified) 
		{
			// The saved file holds one object, e.g. {"lastModified":"<Last-Modified value>"},
			// written into mPath under LAST_MODIFIED_JSON_FILE_NAME.
			mLastModifiedDate = httpResponse.getLastHeader(
						LAST_MODIFIED).getValue();	

			final StringBuilder writedString = new StringBuilder();

			writedString.append("{");
			writedString.append("\"" + LAST_MODIFIED_KEY +"\":");
			writedString.append("\"" + mLastModifiedDate + "\"");
			writedString.append("}");

			IO.write(writedString.toString(), new File(mPath,
					LAST_MODIFIED_JSON_FILE_NAME));
		}
		setState(RequestState.FINISHED_NORMALY);
	}

	public String getLastModifiedDate() 
	{
		return mLastModifiedDate;
	}

	public String getPath()
	{
		return mPath;
	}
}
