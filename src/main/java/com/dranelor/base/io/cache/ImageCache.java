package com.dranelor.base.io.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.common.collect.MapMaker;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Cette classe représsente un gestionnaire de stockage d'images encodées en
 * memoire et sur disque.
 * <p>
 * {@link ImageCache} étend {@link AbstractFileCache} pour offrir un système de
 * stockage en disque et en mémoire.
 * </p>
 * <p>
 * Chaque fichier ajouté au cache, retourné ou doit etre identifie par sa clé
 * propre, qui est liee a un objet en cache. Si l'objet n'est pas trouve en
 * memoire, une deuxieme recherche sur disque se lance. En cas de non
 * trouve du fichier, aucun objet n'est retourné.
 * </p>
 */
public class ImageCache extends AbstractFileCache<Bitmap> {
	private static final String LAST_MODIFIED_KEY = "last-modified";

	/**
	 * Cache mémoire des images.
	 **/
	private Map<String, MyBitmap> cache;

	/**
	 * La taille du cache en mémoire en Bytes.
	 */
	private int memoryCacheSize;

	/**
	 * Emplacement du disque où les images sont stoquées.
	 **/
	private String secondLevelCacheDir;

	/**
	 * Format de compression des images.
	 */
	private Bitmap.CompressFormat compressedImageFormat;

	/**
	 * La qualité des images cachées.
	 */
	private int cachedImageQuality;

	private CacheManagingPolicy cachePolicy;

	/**
	 * Crée une nouvelle instance ImageCache dans le repertoire en paramètre
	 * avec la {@link CacheManagingPolicyImpl politique de cache par défaut}.
	 * 
	 * @param context
	 *            Le context de l'application
	 * @param initialCapacity
	 * 
	 * @param concurrencyLevel
	 *            the concurrency.
	 */
	public ImageCache(Context context, int initialCapacity, int concurrencyLevel) {
		this(context, initialCapacity, concurrencyLevel, MAX_CACHE_SIZE);
	}

	/**
	 * Crée une nouvelle instance ImageCache dans le repertoire donné la
	 * {@link CacheManagingPolicyImpl politique de cache par défaut}.
	 * 
	 * @param context
	 *            Le context de l'application
	 * @param initialCapacity
	 * 
	 * @param concurrencyLevel
	 * 
	 * @param diskCapMb
	 *            la capacité en Mo du cache disque
	 */
	public ImageCache(Context context, int initialCapacity,
			int concurrencyLevel, int diskCapMb) {
		memoryCacheSize = 0;
		// PNG is lossless, so Bitmap.compress ignores the quality of 100.
		compressedImageFormat = Bitmap.CompressFormat.PNG;
		cachedImageQuality = 100;

		// weakValues keeps an entry only while something else holds its MyBitmap. Once it is
		// collected, get falls back to the disk file.
		cache = new MapMaker().initialCapacity(initialCapacity)
				.concurrencyLevel(concurrencyLevel).weakValues().makeMap();

		// Under the application cache directory, which the system may clear.
		secondLevelCacheDir = context.getApplicationContext().getCacheDir()
				+ CACHE_DIRECTORY_NAME;
		new File(secondLevelCacheDir).mkdirs();

		cachePolicy = new CacheManagingPolicyImpl(secondLevelCacheDir,
				diskCapMb * 1024 * 1024);
		cachePolicy.init();
	}

	public void setCachedImageQuality(int qualityNumber) {
		cachedImageQuality = qualityNumber;
	}

	public int getCachedImageQuality() {
		return cachedImageQuality;
	}

	@Override
	public synchronized Bitmap get(final Object key) {
		Bitmap image;
		MyBitmap mBitMap;
		// Cache mémoire
		mBitMap = cache.get((String) key);
		if (mBitMap != null) {
			image = mBitMap.getBitmap();
			if (image != null)
				return image;
		} else {
			mBitMap = new MyBitmap(null, 0);
		}

		return checkDiskCache((String) key, mBitMap);
	}

	private Bitmap checkDiskCache(final String key, MyBitmap mBitMap) {
		Bitmap image = null;

		// Not present, disk check next
		File file = getImageFile(key);
		if (file.exists()) {
			long size = file.length();

			// Finally create the MyBitmap.
			mBitMap.size = size;
			// The file length is added before decoding, whether or not decoding succeeds.
			memoryCacheSize += size;
			final Bitmap bitmap = BitmapFactory
					.decodeFile(file.getAbsolutePath());
			// decodeFile yields null for an unreadable file. Nothing is cached then, and null is
			// returned.
			if (bitmap != null) {
				image = bitmap;
				mBitMap.bitmap = image;
				// A missing or unreadable .map file leaves an empty infos map.
				mBitMap.loadInfo(file.getAbsolutePath() + MAP_SUFFIX);
				cache.put(key, mBitMap);
			}

		}
		return image;
	}

	// ------------------------------------------------------------
	// PUT OPERATIONS
	// ------------------------------------------------------------

	@Override
	public Bitmap put(String imageKey, Bitmap image) {
		return put(imageKey, image, new HashMap<String, String>());
	}

	@Override
	public Bitmap put(final String imageKey, final Bitmap image,
			final HashMap<String, String> infos) {
		File cachedImage = getImageFile(imageKey);

		// Création du fichier
		try {
			cachedImage.createNewFile();
			FileOutputStream ostream = new FileOutputStream(cachedImage);
			image.compress(compressedImageFormat, cachedImageQuality, ostream);
			ostream.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// En cache
		MyBitmap bitmap = new MyBitmap(image, cachedImage.length(), infos);
		bitmap.saveInfo(cachedImage.getAbsolutePath() + ".map"); //$NON-NLS-1$
		cache.put(imageKey, bitmap);
		// memoryCacheSize gets the image and .map lengths, matching MyBitmap.size.
		memoryCacheSize += cachedImage.length();
		// The policy name must equal the disk file name, format suffix included, e.g. "ff.PNG", so
		// eviction finds the file.
		String imageName = Integer.toHexString(imageKey.hashCode()) + "."
				+ compressedImageFormat.name();

		// Ajout des infos de cache en disque
		File info = new File(cachedImage.getAbsolutePath() + ".map"); //$NON-NLS-1$
		memoryCacheSize += info.length();

		// Ajout du fichier
		boolean answer = cachePolicy.add(imageName,
				cachedImage.length() + info.length());
		// memoryCacheSize is not lowered here; that happens only when the removed holder is
		// finalized.
		if (!answer) {
			info.delete();
			cachedImage.delete();
			cache.remove(imageKey);
			return null;
		}

		// Returns the caller's bitmap, not one decoded from the written file.
		return image;
	}

	public boolean checkInCacheLastModified(String url, String lastModified) {

		MyBitmap mBitMap;
		// Cache mémoire
		mBitMap = cache.get(url);
		if (mBitMap != null) {
			Bitmap image = mBitMap.getBitmap();

			HashMap<String, String> infos = mBitMap.getInfos();

			// Reloads from disk when the bitmap was released or no infos are held. lastModified
			// must be non-null, and a missing stored value yields false.
			if (image == null || infos.isEmpty()) {
				checkDiskCache(url, mBitMap);
			}

			return lastModified.equals(mBitMap.getInfo(LAST_MODIFIED_KEY));
		} else {
			mBitMap = new MyBitmap(null, 0);
			// With no file on disk the holder keeps empty infos, so the result is false.
			checkDiskCache(url, mBitMap);

			return lastModified.equals(mBitMap.getInfo(LAST_MODIFIED_KEY));
		}
	}

	@Override
	public HashMap<String, String> getAttachedInfos(String url) {
		MyBitmap mBitMap;

		mBitMap = cache.get(url);
		if (mBitMap != null) {
			return mBitMap.getInfos();
		} else {
			// Never returns null; an empty map stands for a key with no file.
			mBitMap = new MyBitmap(null, 0);
			checkDiskCache(url, mBitMap);

			return mBitMap.getInfos();
		}
	}

	@Override
	public void putAll(Map<? extends String, ? extends Bitmap> t) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean containsKey(Object key) {
		return cache.containsKey(key);
	}

	@Override
	public boolean containsValue(Object value) {
		return cache.containsValue(value);
	}

	@Override
	public Bitmap remove(Object key) {
		// Removes the memory entry only; the disk file and its policy entry stay.
		MyBitmap mBitmap = cache.remove(key);
		if (mBitmap != null) {
			Bitmap bitmap = mBitmap.getBitmap();
			return bitmap;
		}

		return null;
	}

	@Override
	public Set<String> keySet() {
		return cache.keySet();
	}

	@Override
	public Set<Map.Entry<String, Bitmap>> entrySet() {
		Set<Map.Entry<String, MyBitmap>> set = cache.entrySet();
		// The returned set is a copy, so setValue on its entries leaves the cache unchanged.
		HashSet<Entry<String, Bitmap>> _set = new HashSet<Entry<String, Bitmap>>();

		for (Iterator<java.util.Map.Entry<String, MyBitmap>> iterator = set
				.iterator(); iterator.hasNext();) {
			java.util.Map.Entry<String, ImageCache.MyBitmap> entry = iterator
					.next();
			_set.add(new MyEntry(entry.getKey(), entry.getValue().getBitmap()));
		}
		return _set;
	}

	@Override
	public int size() {
		// size and isEmpty come from the policy's disk list, not from the weak memory map.
		return cachePolicy.size();
	}

	@Override
	public boolean isEmpty() {
		return cachePolicy.isEmpty();
	}

	@Override
	public void clear() {
		cache.clear();
		cachePolicy.emptyCache();
	}

	@Override
	public Collection<Bitmap> values() {
		Collection<Bitmap> bitmaps = new ArrayList<Bitmap>();
		Collection<MyBitmap> mapMyBitmaps = cache.values();
		for (MyBitmap bitmap : mapMyBitmaps) {
			bitmaps.add(bitmap.getBitmap());
		}

		return bitmaps;
	}

	/**
	 * Efface le cache memoire sans affecter le disque.
	 */
	public void clearMemory() {
		cache.clear();
	}

	/**
	 * Efface le contenu de tous les fichiers en cache.
	 */
	public void eraseDiskCache() {
		cachePolicy.emptyCache();
	}

	/**
	 * Obtient l'état courant (en octets) du cache en mémoire.
	 * 
	 * @return la taille du cache mémoire.
	 */
	public int getMemoryCacheSize() {
		return memoryCacheSize;
	}

	/**
	 * Obtient la définition du format de compression d'image en cours
	 * 
	 * @return
	 */
	public Bitmap.CompressFormat getCompressedImageFormat() {
		return compressedImageFormat;
	}

	/**
	 * Obtient le taile courant (en octets) du disque contenant le cache.
	 * 
	 * @return la taille du cache disque
	 */
	public long getDiskCacheSize() {
		return cachePolicy.getActualSize();
	}

	/**
	 * Définit la politique de gestion du cache en cours.
	 * 
	 * @param policy
	 */
	public void setCachePolicy(CacheManagingPolicy policy) {
		// secondLevelCacheDir stays as the constructor built it; the new policy's directory is not
		// read.
		cachePolicy = policy;
	}

	/**
	 * Obtient le lien vers le fichier dans le cache.
	 * 
	 * @param key
	 * 
	 * @return le fichier image associé à la clé
	 */
	private File getImageFile(String key) {
		// Hex of the key's hashCode plus the format name, e.g. "ff.PNG".
		String imageName = Integer.toHexString(key.hashCode()) + "."
				+ compressedImageFormat.name();
		return new File(secondLevelCacheDir + "/" + imageName); //$NON-NLS-1$
	}

	class MyEntry implements Entry<String, Bitmap> {
		String key;
		Bitmap value;

		MyEntry(String key, Bitmap value) {
			this.key = key;
			this.value = value;
		}

		@Override
		public String getKey() {
			return this.key;
		}

		@Override
		public Bitmap getValue() {
			return this.value;
		}

		@Override
		public Bitmap setValue(Bitmap object) {
			Bitmap tmp = value;
			value = object;
			return tmp;
		}
	}

	/**
	 * A non-static inner class so finalize can update the enclosing cache's memoryCacheSize.
	 */
	class MyBitmap {
		private HashMap<String, String> infos;

		private Bitmap bitmap;

		private long size;

		/**
		 * Starts with an empty infos map so getInfo and getInfos never meet null.
		 */
		public MyBitmap(Bitmap bitmap, long size) {
			this.bitmap = bitmap;
			this.size = size;
			this.infos = new HashMap<String, String>();
		}

		public MyBitmap(Bitmap bitmap, long size, HashMap<String, String> infos) {
			this.bitmap = bitmap;
			this.size = size;
			// The given map is stored as is, so later changes by the caller show here.
			this.infos = infos;
		}

		/**
		 * Enregistre les infos dans un fichier.
		 * 
		 * @param path
		 *            le chemin vers le fichier
		 */
		public void saveInfo(String path) {
			try {
				FileOutputStream f_out = new FileOutputStream(path);
				ObjectOutputStream obj_out = new ObjectOutputStream(f_out);
				obj_out.writeObject(infos);
				obj_out.close();
				// Measured after close so the complete .map file is counted.
				size += new File(path).length();
			} catch (IOException e) {
			}
		}

		/**
		 * Charge le map d'informations à partir d'un fichier.
		 * 
		 * @param path
		 */
		public void loadInfo(String path) {
			try {
				FileInputStream f_in = new FileInputStream(path);

				ObjectInputStream obj_in = new ObjectInputStream(f_in);

				infos = (HashMap<String, String>) obj_in.readObject();
				obj_in.close();
			} catch (Exception e) {
				infos = new HashMap<String, String>();
			}
		}

		/**
		 * Obtient l'image associée aux informations.
		 * 
		 * @return
		 */
		public Bitmap getBitmap() {
			return bitmap;
		}

		/**
		 * Obtient le Map d'informations.
		 * 
		 * @return
		 */
		public HashMap<String, String> getInfos() {
			return infos;
		}

		/**
		 * <p>
		 * Ajoute un élément au Map.
		 * </p>
		 * <p>
		 * Si la clé a déjà été utilisée, la nouvelle valeur remplace l'ancienne.
		 * </p>
		 * 
		 * @param key
		 * @param value
		 */
		public void putInfo(String key, String value) {
			infos.put(key, value);
		}

		/**
		 * Obtient l'élément ayant la clé fournie.
		 * 
		 * @param key
		 * @return
		 */
		public String getInfo(String key) {
			return infos.get(key);
		}

		@Override
		protected void finalize() throws Throwable {
			// memoryCacheSize drops only when the garbage collector finalizes this holder. The
			// weak-valued map allows that once nothing else references it, so the timing depends
			// on collection.
			memoryCacheSize -= size;
			super.finalize();
		}
	}
}
