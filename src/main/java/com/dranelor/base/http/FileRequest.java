/*
 * Streams a response body into the file at mPath, optionally reporting the running byte count,
 * then registers the file with a FileCache under that same path. Content-Length is read only when
 * progress is on, and any I/O failure ends the request as FINISHED_BY_ERROR.
 */
package com.dranelor.base.http;

import com.dranelor.base.io.cache.FileCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;

public class FileRequest extends Request
{
	/**
	 * When false, no progress is reported and expectedFileSize stays 0.
	 */
	private boolean	mUpdateProgress	= true;

	private String			mPath		= null;
	private FileCache		mFileCache  = null;

	private static final String							LOG_TAG				= FileRequest.class.getName();

	private static final boolean						IS_DEBUG			= false;

	public FileRequest(String url, String path, boolean updateProgress) 
	{
		super(url, RequestType.GET);

		mPath = path;
		mUpdateProgress = updateProgress;
	}

	public FileRequest(String url, String path, FileCache fileCache, boolean updateProgress) 
	{
		this(url, path, updateProgress);
		
		mFileCache = fileCache;
	}

	@Override
	protected void computeResponse(InputStream inputStream)
	{
		if(mUpdateProgress && httpResponse.getLastHeader(CompressedFileRequest.CONTENT_LENGTH) != null)
		{
			// Throws if the Content-Length value is not an int; that
			// happens before the file is opened.
			this.expectedFileSize = Integer.valueOf(httpResponse
					.getLastHeader(CompressedFileRequest.CONTENT_LENGTH).getValue());
		}

		try 
		{
			final File fileTemporary = new File(mPath);
			// Opening the file overwrites any existing one; the cache entry is added only after
			// the copy and close succeed.
			final FileOutputStream outputStream = new FileOutputStream(fileTemporary);
			copyStream(inputStream, outputStream);
			outputStream.close();
			if (mFileCache != null) {
				mFileCache.put(mPath, fileTemporary);
			}
			setState(RequestState.FINISHED_NORMALY);
		}
		catch (IOException e) 
		{
			e.printStackTrace();
			setState(RequestState.FINISHED_BY_ERROR);
		}
	}

	/**
	 * Copies in chunks of at most 1024 bytes, reporting the cumulative total after each, e.g.
	 * 1024, 2048, then 2500 for a 2500-byte body read in full chunks; it stops on the first read
	 * returning 0 or -1.
	 */
	private void copyStream(InputStream inputStream, FileOutputStream outputStream) throws IOException 
	{
		long progress = 0;

		final ByteBuffer buffer             = ByteBuffer.allocateDirect( 1024 );
		final ReadableByteChannel inChannel = Channels.newChannel(inputStream);
		final FileChannel fileChannel       = outputStream.getChannel();
		int nrOfBytes                       = -1;
		
		while((nrOfBytes = inChannel.read(buffer)) > 0)
		{
			buffer.flip();
			fileChannel.write(buffer);
			buffer.clear();

			progress = progress + nrOfBytes;

			if(mUpdateProgress)
				getRequestListener().onRequestProgress(progress);
		}

		fileChannel.close();
	}

	public String getPath()
	{
		return mPath;
	}

}
